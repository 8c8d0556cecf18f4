package com.quadaren.smartpay;

import android.util.Base64;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.List;

/**
 * The action of a push message: base64 of a JSON array of commands, each {"action":&lt;local action&gt;,
 * "extras":{...}} (see PushCommand).
 */
public class PushAction {
    private final String base64Action;
    private final List<PushCommand> commands = new ArrayList<>();

    public PushAction(String base64Action) {
        this.base64Action = base64Action;
    }

    public void parse() throws JSONException {
        String json = new String(Base64.decode(base64Action, Base64.DEFAULT), StandardCharsets.UTF_8);
        JSONArray array = new JSONArray(json);
        commands.clear();
        for (int i = 0; i < array.length(); i++) {
            JSONObject command = array.getJSONObject(i);
            JSONObject extras = command.optJSONObject("extras");
            commands.add(new PushCommand(command.getInt("action"), extras != null ? extras : new JSONObject()));
        }
    }

    public void dispatch(CommandHandler handler) {
        for (PushCommand command : commands) {
            handler.handle(command);
        }
    }
}
