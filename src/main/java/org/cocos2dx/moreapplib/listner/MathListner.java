/*
 * It has only one method, so callers can pass a lambda, as the tests do.
 */
package org.cocos2dx.moreapplib.listner;

/**
 * Told when the right answer of the math check dialog is tapped.
 */
public interface MathListner {
    void isMathCorrect();
}
