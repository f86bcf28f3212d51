/*
 * Empty class, with no fields or methods.
 */
package com.oblania.friendremover.api;

public class HypixelPlayer {
}
