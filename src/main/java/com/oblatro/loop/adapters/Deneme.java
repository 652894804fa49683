/*
 * Declares an empty class with no fields or methods.
 */
package com.oblatro.loop.adapters;

public class Deneme {
}
