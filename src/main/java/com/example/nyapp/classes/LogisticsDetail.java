/*
 * One delivery option: its id, its name and its freight cost. It is the element type of
 * OrderCheckStockBean's Logistics list.
 */
package com.example.nyapp.classes;

/**
 * 配送方式和运费
 */
public class LogisticsDetail {
    private int Id;
    private String Name;
    private double Logistics;

    public int getId() {
        return Id;
    }

    public String getName() {
        return Name;
    }

    public double getLogistics() {
        return Logistics;
    }
}
