/*
 * Empty model class with no fields or methods.
 */
package com.dalnetia.janis.logistic.mvp.model;

public class ClientModel {

}
