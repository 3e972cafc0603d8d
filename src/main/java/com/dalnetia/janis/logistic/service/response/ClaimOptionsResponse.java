/*
 * Holds the claim options answer, filled from JSON. validate must run before getMotives is
 * trusted, because it rejects bad answers and prepares each motive.
 */
package com.dalnetia.janis.logistic.service.response;

import com.dalnetia.janis.logistic.datamodel.Motive;

import java.util.List;

import app.backend.sync.ResponseChecker;

/** The claim options answer: the motive tree for orders and items not delivered. */
public class ClaimOptionsResponse {

    public int code;
    public String message;
    public List<Motive> motives;

    /**
     * Throws unless the answer is OK and carries motives, then derives each motive's applies-to
     * flags from its types.
     */
    public void validate() {
        // The backend message becomes the exception text, even when it is null.
        if (!new ResponseChecker().isEverythingOk(code) || motives == null) {
            throw new IllegalStateException(message);
        }
        for (Motive motive : motives) {
            // Runs only after the check passes, so motives is never null here.
            motive.computeAppliesTo();
        }
    }

    public List<Motive> getMotives() {
        return motives;
    }
}
