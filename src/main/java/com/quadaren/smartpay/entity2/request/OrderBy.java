/*
 * Pairs a sort field with a direction and flattens one or more pairs into a map whose keys are
 * indexed order_by parameters.
 */
package com.quadaren.smartpay.entity2.request;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

import lombok.Data;
import lombok.experimental.Accessors;

@Data
@Accessors(chain = true)public  class OrderBy {

        /**
        *排序字段
        */
        private String field;
        /**
        *排序方向：desc 降序；asc 升序
        */
        private String order;

       /**
       *单个排序参数时使用
       */
       public static Map<String, Object> getOrderByMap(OrderBy orderBy) {
              // A single pair always lands at index 0, so field "name" with order "asc" gives keys
              // order_by[0].field and order_by[0].order; a null argument throws
              // NullPointerException.
              Map<String, Object> map = new HashMap<>(1);
              map.put("order_by[0].field", orderBy.getField());
              map.put("order_by[0].order", orderBy.getOrder());
              return map;
       }

       /**
       *接多个排序参数时使用
       */
       public static Map<String, Object> getOrderByMap(List<OrderBy> orderByList) {
       // The capacity of 2 is only a sizing hint, and the map grows as more pairs are added.
       Map<String, Object> map = new HashMap<>(2);
              // List position becomes the index, so two pairs yield four keys from order_by[0] to
              // order_by[1], and an empty list returns an empty map.
              for (int i = 0; i < orderByList.size(); i++) {
                     map.put("order_by[" + i + "].field", orderByList.get(i).getField());
                     map.put("order_by[" + i + "].order", orderByList.get(i).getOrder());
              }
              return map;
       }

}
