/*
 * Groups single-method callbacks for back, next and alternative navigation; BackNext combines all
 * three for a listener that handles each.
 */
package com.dalnetia.janis.logistic.mvp;

public interface NavigationListener {
    interface Back {
        void onBack();
    }

    interface Next {
        void onNext();
    }

    interface Alternative {
        void onAlternative();
    }

    interface BackNext extends Back, Next, Alternative { }
}
