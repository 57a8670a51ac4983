/*
 * Stores a String[] field as one JSON text column: Gson writes the array on save and parses it
 * back on load, passing null through both ways.
 */
package com.dorverel.app.lib_base.greendao;

import com.google.gson.Gson;

import org.greenrobot.greendao.converter.PropertyConverter;

/**
 * String[] 与数据库中 JSON 文本之间的转换。
 */
public class StringArrayConverter implements PropertyConverter<String[], String> {
    @Override
    public String[] convertToEntityProperty(String databaseValue) {
        if (databaseValue == null) {
            return null;
        }
        // A new Gson instance is made for each call; for example the array {"a","b"} is saved as
        // ["a","b"] and read back as the same two-element array.
        return new Gson().fromJson(databaseValue, String[].class);
    }

    @Override
    public String convertToDatabaseValue(String[] entityProperty) {
        if (entityProperty == null) {
            return null;
        }
        return new Gson().toJson(entityProperty);
    }
}
