/*
 * Wraps a PreferenceStore with typed getters and setters for four fixed keys: the VIP flag, the
 * older premium flag, a stored string object and a UUID. Each setter writes straight through to
 * the store and each getter reads back the same key, so every activity that builds its own
 * instance sees the same persisted values.
 */
package com.dorrovel.supertips2.service;

import android.content.Context;

import app.prefs.PreferenceStore;

public class AccessService {
    private static final String KEY_VIP = "com.dorrovel.supertips2.vip";
    private static final String KEY_UUID = "com.dorrovel.supertips2.uuid";
    private static final String KEY_OBJECT = "com.dorrovel.supertips2.objeto";
    /**
     * The legacy premium flag sits under a key separate from KEY_VIP, and AccountActivity treats
     * either flag as an active subscription.
     */
    private static final String KEY_PREVIOUS_PRO = "com.example.supertips2.premium.old";

    private final PreferenceStore storage;

    public AccessService(Context context) {
        storage = new PreferenceStore(context);
    }

    public void setVip(Boolean value) {
        storage.saveBoolean(KEY_VIP, value);
    }

    public void setOldPremium(Boolean value) {
        storage.saveBoolean(KEY_PREVIOUS_PRO, value);
    }

    public void setStoredObject(String value) {
        storage.saveString(KEY_OBJECT, value);
    }

    public void setUuid(String value) {
        storage.saveString(KEY_UUID, value);
    }

    public Boolean isVip() {
        return storage.getBoolean(KEY_VIP);
    }

    public Boolean isOldPremium() {
        return storage.getBoolean(KEY_PREVIOUS_PRO);
    }

    public String getStoredObject() {
        return storage.getString(KEY_OBJECT);
    }

    public String getUuid() {
        return storage.getString(KEY_UUID);
    }
}
