package com.velrivan.mapgame.database;

import common.GeometryUtils;

import q1.a0_2;

import scores.ScoreDao;

public abstract class ScoreDatabase extends a0_2 {
    public static final GeometryUtils Companion = new GeometryUtils(22, 0);

    /**
     * Volatile, so an instance set by one thread is seen by all others.
     */
    public static volatile ScoreDatabase instance = null;

    public abstract ScoreDao scoreDao();
}
