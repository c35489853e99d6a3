package onboardingstep;

/**
 * One step of the onboarding flow: its type (the step's index, which picks the screen shown), the
 * completed flag it starts with, and the types of the way back and forward (prev 0 on the first
 * step, next 2 on the last one, 1 otherwise).
 */
public final class OnBoardingStepModel {

    private final int type;
    private final boolean isCompleted;
    private final int prevType;
    private final int nextType;

    public OnBoardingStepModel(int type, boolean isCompleted, int prevType, int nextType) {
        this.type = type;
        this.isCompleted = isCompleted;
        this.prevType = prevType;
        this.nextType = nextType;
    }

    public int getType() {
        return type;
    }

    public boolean isCompleted() {
        return isCompleted;
    }

    public int getPrevType() {
        return prevType;
    }

    public int getNextType() {
        return nextType;
    }
}
