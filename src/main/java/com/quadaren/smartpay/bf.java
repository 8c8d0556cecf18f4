package com.quadaren.smartpay;

public class bf extends SolverRow {

  public bf(RecyclerPools pools) {
    super(pools);
  }

  /**
   * The base updateForType runs first, so it sees referenceCount before this decrement.
   */
  @Override
  public void updateForType(SolverVariable variable) {
    super.updateForType(variable);

    variable.referenceCount--;
  }

}
