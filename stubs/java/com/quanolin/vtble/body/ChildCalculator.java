package com.quanolin.vtble.body;

/**
 * Stand-in for the quanolin vtble SDK's child calculator (SDK class absent from the repo; forCode
 * selects it, no caller of this app uses that code): the base calculator's ranges and invalid
 * figures, nothing of its own.
 */
public class ChildCalculator extends BodyCompositionCalculator {
    protected static ChildCalculator instanceChild;

    public static ChildCalculator getInstance() {
        if (instanceChild == null) {
            instanceChild = new ChildCalculator();
        }
        return instanceChild;
    }
}
