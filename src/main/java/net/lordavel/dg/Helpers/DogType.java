/*
 * Describes one selectable dog: its fixed size, velocity range, speed unit and cost, plus a
 * purchase flag mirrored in PreferenceHandler under the dog's position. The constructor loads the
 * stored flag, and setPurchased writes every change straight back, so the object and the stored
 * preference stay in step.
 */
package net.lordavel.dg.Helpers;

public class DogType {

    private int dogPosition, cost, height, width, maxVelocity, minVelocity, speedUnit;
    private String name;
    private boolean isPurchased = false;

    public DogType(int dogPosition, String name, int cost, int width, int height, int minVelocity, int maxVelocity, int speedUnit) {
        this.dogPosition = dogPosition;
        this.name = name;
        this.cost = cost;
        this.height = height;
        this.width = width;
        this.minVelocity = minVelocity;
        this.maxVelocity = maxVelocity;
        this.speedUnit = speedUnit;

        // Only a stored true is copied in, and setPurchased also rewrites and flushes that same
        // value. Positions outside 0 to 4 always read as not purchased.
        if(PreferenceHandler.getDogPurchased(this.dogPosition)){
            this.setPurchased(true);
        }
    }

    public void setPurchased(boolean val){
        this.isPurchased = val;
        // For a position outside 0 to 4, nothing is stored, so the purchase is lost when the
        // object is rebuilt.
        PreferenceHandler.putDogPurchased(this.dogPosition, val);
    }

    public boolean getPurchased() {
        return this.isPurchased;
    }

    public int getDogCost() {
        return this.cost;
    }

    public String getDogName() {
        return this.name;
    }

    public int getWidth() {
        return this.width;
    }

    public int getHeight() {
        return this.height;
    }

    public int getMaxVelocity() {
        return this.maxVelocity;
    }

    public int getMinVelocity() {
        return this.minVelocity;
    }

    public int getSpeedUnit() {
        return this.speedUnit;
    }

    public int getDogPosition(){
        return this.dogPosition;
    }

}
