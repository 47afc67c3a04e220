package com.didichuxing.tracklib.twohundredeightusyscuqhs;

/**
 * Declares no fields or methods, so it holds no state or behaviour.
 */
public class Reserved {
}
