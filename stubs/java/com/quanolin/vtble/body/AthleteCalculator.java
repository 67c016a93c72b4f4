package com.quanolin.vtble.body;

/**
 * Stand-in for the quanolin vtble SDK's athlete calculator (SDK class absent from the repo; forCode
 * selects it, no caller of this app uses that code): the base calculator's ranges and invalid
 * figures, nothing of its own.
 */
public class AthleteCalculator extends BodyCompositionCalculator {
    protected static AthleteCalculator instanceAthlete;

    public static AthleteCalculator getInstance() {
        if (instanceAthlete == null) {
            instanceAthlete = new AthleteCalculator();
        }
        return instanceAthlete;
    }
}
