/*
 * Room database exposing a single DAO, ScoreDao; ScoreDatabase_Impl supplies the DAO and the
 * schema handling.
 */
package com.velrivan.mapgame.database;

import companion.DialogCompanion;

import androidx.room.RoomDatabase;

import scores.ScoreDao;

public abstract class ScoreDatabase extends RoomDatabase {
    public static final DialogCompanion Companion = new DialogCompanion(22, 0);

    public static volatile ScoreDatabase instance = null;

    public abstract ScoreDao scoreDao();
}
