// Stand-in for com.app.annotation.apt.preferences.AptParser of the outside annotation library (not
// served by any registry): the parser that the generated preferences code is given to keep objects
// as strings. The app passes one to PreferencesHelper.init, backed by its own JSON helper.
package com.app.annotation.apt.preferences;

public interface AptParser {

    <T> T deserialize(Class<T> type, String json);

    String serialize(Object object);
}
