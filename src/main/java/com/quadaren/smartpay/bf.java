package com.quadaren.smartpay;

public class bf extends bc {

  public bf(be pools) {
    super(pools);
  }

  /**
   * The base d runs first, so it sees r before this decrement.
   */
  @Override
  public void d(bj variable) {
    super.d(variable);

    variable.r--;
  }

}
