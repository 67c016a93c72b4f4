package com.quanolin.vtble.body;

/**
 * Stand-in for the quanolin vtble SDK's pregnant calculator (SDK class absent from the repo; forCode
 * selects it, no caller of this app uses that code): the base calculator's ranges and invalid
 * figures, nothing of its own.
 */
public class PregnantCalculator extends BodyCompositionCalculator {
    protected static PregnantCalculator instancePregnant;

    public static PregnantCalculator getInstance() {
        if (instancePregnant == null) {
            instancePregnant = new PregnantCalculator();
        }
        return instancePregnant;
    }
}
