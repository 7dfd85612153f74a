/*
 * Declares an event type that carries no data of its own.
 */
package com.cs.cachito.event;

public class AiMessage {
}
