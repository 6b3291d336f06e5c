package com.velrivan.mapgame.database;

import android.content.Context;

import g2.k_2;

import i5.b_2;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.HashSet;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;

import q1.d0_2;
import q1.f_2;
import q1.p_2;

import scores.ScoreDao;

import u1.c_2;
import u1.e_2;

public final class ScoreDatabase_Impl extends ScoreDatabase {
    public static final int NONE;
    public volatile ScoreDao scoreDaoImpl;

    static {
        NONE = 0;
    }

    @Override
    public final e_2 e(f_2 config) {
        d0_2 openCallback = new d0_2(config, new k_2(this, 2, 1), "2ba56a14ae2221396ffd0cd5c559981d", "7245f7845ec0559570196633079629a1");
        Context context = config.a_3;
        // The context is checked before it goes into the helper configuration.
        b_2.e(context, "context");
        c_2 configuration = new c_2(context, config.b, openCallback, false);
        return config.c.c(configuration);
    }

    @Override
    public final p_2 d() {
        HashMap _shadowTablesMap = new HashMap(0);
        HashMap _viewTables = new HashMap(0);
        // Only the Score table is tracked, with no shadow tables and no views.
        p_2 result = new p_2(this, _shadowTablesMap, _viewTables, "Score");
        return result;
    }

    @Override
    public final Map i() {
        HashMap _typeConvertersMap = new HashMap();
        // ScoreDao needs no type converters.
        _typeConvertersMap.put(ScoreDao.class, Collections.emptyList());
        return _typeConvertersMap;
    }

    @Override
    public final Set h() {
        // No auto-migration specs are declared, so f() also returns an empty list.
        HashSet _autoMigrationSpecsSet = new HashSet();
        return _autoMigrationSpecsSet;
    }

    @Override
    public final List f(LinkedHashMap autoMigrationSpecs) {
        return new ArrayList();
    }

    @Override
    public final ScoreDao scoreDao() {
        // Double-checked lazy creation. The volatile field lets this fast path skip the lock, and
        // the second check inside the lock stops two threads from each creating a ScoreDao.
        if (this.scoreDaoImpl != null) {
            return this.scoreDaoImpl;
        }
        synchronized(this) {
            if (this.scoreDaoImpl == null) {
                this.scoreDaoImpl = new ScoreDao(this, 0);
            }
            return this.scoreDaoImpl;
        }
    }
}
