/*
 * An empty class with no fields, methods or constructors.
 */
package com.oblatro.loop;

public class DataBindingTriggerClass {
}
