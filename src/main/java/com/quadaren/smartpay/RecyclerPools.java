/*
 * Bundles two bounded pools, each created with capacity 256, and a 32-element SolverVariable
 * array.
 */
package com.quadaren.smartpay;

public class RecyclerPools {
    ObjectPools.Pool<SolverRow> primaryPool
            = new ObjectPools.BoundedPool<>(256);

    ObjectPools.Pool<SolverVariable> secondaryPool
            = new ObjectPools.BoundedPool<>(256);

    SolverVariable[] slots = new SolverVariable[32];
}
