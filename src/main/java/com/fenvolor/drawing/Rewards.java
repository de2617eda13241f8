/*
 * A mutable carrier between callers and SQLiteDBHelper.updateRewardsValue. The object id selects
 * the row to update and the reward value is the number written to it. Both fields default to 0
 * until their setters are called.
 */
package com.fenvolor.drawing;

/**
 * One row of the reward store: a grid position (object id) and the reward value stored for it.
 */
public class Rewards {

    private int objectId;
    private int rewardValue;

    public int getObjectId() {
        return objectId;
    }

    public void setObjectId(int objectId) {
        this.objectId = objectId;
    }

    public int getRewardValue() {
        return rewardValue;
    }

    public void setRewardValue(int rewardValue) {
        this.rewardValue = rewardValue;
    }
}
