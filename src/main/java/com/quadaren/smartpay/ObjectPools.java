package com.quadaren.smartpay;

/**
 * Pools that keep released objects for reuse.
 */
final class ObjectPools {

    private ObjectPools() {
    }

    interface Pool<T> {
        /** A released instance, or null when the pool is empty. */
        T acquire();

        /** False when the pool is full and the instance is dropped. */
        boolean release(T instance);
    }

    /** Keeps at most the given number of instances; the last released is acquired first. */
    static class BoundedPool<T> implements Pool<T> {
        private final Object[] items;
        private int count = 0;

        BoundedPool(int capacity) {
            items = new Object[capacity];
        }

        @Override
        @SuppressWarnings("unchecked")
        public T acquire() {
            if (count == 0) {
                return null;
            }
            T instance = (T) items[--count];
            items[count] = null;
            return instance;
        }

        @Override
        public boolean release(T instance) {
            if (count == items.length) {
                return false;
            }
            items[count++] = instance;
            return true;
        }
    }
}
