/*
 * The Data part of the stock check reply, which OrderCheckStockJsonUtil maps with Gson. It holds
 * the delivery options, the ids of products out of stock, a map of stock levels and two flags.
 */
package com.example.nyapp.classes;

import java.util.List;
import java.util.Map;

/**
 * 库存和配送检查的结果
 */
public class OrderCheckStockBean {
    private List<LogisticsDetail> Logistics;
    /** 库存不足的商品id */
    private List<Integer> StockOutPro;
    /** 商品id -> 库存 */
    private Map<String, String> ListStock;
    private boolean HasStockOut;
    private boolean AlertInviteTip;

    public List<LogisticsDetail> getLogistics() {
        return Logistics;
    }

    public List<Integer> getStockOutPro() {
        return StockOutPro;
    }

    public Map<String, String> getListStock() {
        return ListStock;
    }

    public boolean isHasStockOut() {
        return HasStockOut;
    }

    public boolean getAlertInviteTip() {
        return AlertInviteTip;
    }
}
