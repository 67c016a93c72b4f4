package com.quanolin.vtble.body;

/**
 * Stand-in for the quanolin vtble SDK's teen calculator (SDK class absent from the repo; forCode
 * selects it, no caller of this app uses that code): the base calculator's ranges and invalid
 * figures, nothing of its own.
 */
public class TeenCalculator extends BodyCompositionCalculator {
    protected static TeenCalculator instanceTeen;

    public static TeenCalculator getInstance() {
        if (instanceTeen == null) {
            instanceTeen = new TeenCalculator();
        }
        return instanceTeen;
    }
}
