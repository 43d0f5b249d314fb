/*
 * Holds one websocket protocol message as a flat set of nullable fields and converts it to and
 * from JSON text with Gson. fromJson builds an instance from a received string, toJson writes one
 * back, and toString and print give readable dumps for debugging. Instances share no state and
 * need no call order. Each field carries a short @JsonKey code, but the default Gson instances
 * used here match JSON keys against the Java field names, so those codes matter only to code that
 * reads the annotation itself. GrabUser is the type of the nested object under grabuser.
 */
package com.drabenix.live.network.websocket;

import androidx.annotation.Nullable;

import com.google.gson.Gson;
import com.drabenix.live.bean.Player;

import java.lang.reflect.Field;
import java.util.ArrayList;

import json.JsonKey;

public class LotoWebSocketMessage {
  @JsonKey("1")
  @Nullable
  public Integer action;
  public Long init_ts;
  @JsonKey("2")
  @Nullable
  public Integer event;
  @Nullable
  @JsonKey("3")
  public Integer option;
  @Nullable
  @JsonKey("4")
  public Integer v;
  @Nullable
  @JsonKey("5")
  public Long ts;
  @Nullable
  @JsonKey("6")
  public String sign;
  @Nullable
  @JsonKey("u1")
  public String user_id;
  @Nullable
  @JsonKey("u2")
  public Integer user_uid;

  @Nullable
  @JsonKey("u3")
  public String user_name;

  @Nullable
  @JsonKey("u4")
  public String user_avatar;

  @Nullable
  @JsonKey("u7")
  public Integer user_vip;

  @Nullable
  @JsonKey("ua")
  public Integer user_online;

  @Nullable
  @JsonKey("r1")
  public String room_id;

  @Nullable
  @JsonKey("r3")
  public Integer room_type;

  @Nullable
  @JsonKey("r4")
  public Integer room_subtype;

  @Nullable
  @JsonKey("r7")
  public Integer room_maintained;

  @Nullable
  @JsonKey("T")
  public String token;

  @Nullable
  @JsonKey("J")
  public Integer version;

  @Nullable
  @JsonKey("d3")
  public String doll_name;

  @Nullable
  @JsonKey("d1")
  public String doll_id;

  @Nullable
  @JsonKey("A")
  public Integer timeout;

  @Nullable
  @JsonKey("ZZ")
  public Integer app_type;

  /**
   * Gson fills this from a JSON array of numbers; it stays null, not empty, when the key is
   * absent.
   */
  @Nullable
  @JsonKey("c5")
  public ArrayList<Integer> errorPosition;

  @Nullable
  @JsonKey("b")
  public Integer status;

  @Nullable
  @JsonKey("s")
  public String lanuage;

  /**
   * Built by Gson from a nested JSON object whose keys are GrabUser's field names.
   */
  @Nullable
  @JsonKey("w")
  public GrabUser grabuser;

  @Nullable
  @JsonKey("u8")
  public Integer user_coins;

  @JsonKey("P")
  public ArrayList<Player> players;


  /**
   * soul
   */
  @Nullable
  @JsonKey("W")
  public Integer soul_type;

  @Nullable
  @JsonKey("X")
  public String soul_name;

  @Nullable
  @JsonKey("Y")
  public Integer soul_limit;

  @Nullable
  @JsonKey("Z")
  public Integer soul_value;

  @Nullable
  @JsonKey("11")
  public String soul_avatar;

  @Nullable
  @JsonKey("12")
  public Integer soul_oldValue;

  @Nullable
  @JsonKey("13")
  public Integer soul_totalCount;

  @Nullable
  @JsonKey("c2")
  public Integer game_pos;

  @Nullable
  @JsonKey("G")
  public Integer on;

  @Nullable
  @JsonKey("U")
  public Integer auto_mode;

  @Nullable
  @JsonKey("c")
  public Integer result;

  @Nullable
  @JsonKey("Q")
  public Integer prize_type;

  @Nullable
  @JsonKey("ZX")
  public String battle_field_title;

  @Nullable
  @JsonKey("ZY")
  public Integer battle_field_type;

  @Nullable
  @JsonKey("g1")
  public String grab_id;

  @Nullable
  @JsonKey("b1")
  public String bill_id;

  @Nullable
  @JsonKey("qq")
  public Integer win_score;

  @Nullable
  @JsonKey("e")
  public Integer countdown;

  @Nullable
  @JsonKey("q")
  public String message;

  @JsonKey("18")
  public String detect_id;

  @Nullable
  @JsonKey("19")
  public Integer mode;

  @Nullable
  @JsonKey("n0")
  public Long notice_uid;

  @Nullable
  @JsonKey("n1")
  public Integer notice_type;

  @Nullable
  @JsonKey("n2")
  public String notice_title;

  @Nullable
  @JsonKey("n3")
  public String notice_content;

  @Nullable
  @JsonKey("n6")
  public Double notice_endTime;

  @Nullable
  @JsonKey("n5")
  public Double notice_startTime;

  @Nullable
  @JsonKey("7")
  public Integer action_from;

  @Nullable
  @JsonKey("u9")
  public Double user_gems;


  /**
   * Uses a fresh default Gson on each call. A null argument yields null; malformed JSON or a
   * non-numeric string for an Integer field throws JsonSyntaxException. Example:
   * {"action":3,"u1":"a"} gives action 3 and user_id null, because "u1" matches no field name and
   * unknown keys are skipped.
   */
  public static LotoWebSocketMessage fromJson(String jsonStr) {
    return new Gson().fromJson(jsonStr, LotoWebSocketMessage.class);
  }

  /**
   * Walks every field declared on this class through reflection and builds a "name: value" string
   * for each one whose value is not null.
   */
  public void print() {
    Field[] fields = getClass().getDeclaredFields();
    for (Field field : fields) {
      try {
        if (field.get(this) != null) {
          String log = field.getName() + ": " + field.get(this);
        }
      } catch (IllegalAccessException e) {
        // Reached only if a field cannot be read; the loop then goes on with the next field.
        e.printStackTrace();
      }
    }
  }

  public String toJson() {
    return new Gson().toJson(this);
  }

  @Override
  public String toString() {
    // Lists a hand-picked set of fields: user_online, players, on, detect_id and mode are not
    // included, so a field must be added here to show up in logs. grabuser prints in Object's
    // default class@hash form, because GrabUser here has no toString.
    return "LotoWebSocketMessage{" +
        "action=" + action +
        ", event=" + event +
        ", option=" + option +
        ", v=" + v +
        ", ts=" + ts +
        ", sign='" + sign + '\'' +
        ", user_id='" + user_id + '\'' +
        ", user_uid=" + user_uid +
        ", user_name='" + user_name + '\'' +
        ", user_avatar='" + user_avatar + '\'' +
        ", user_vip=" + user_vip +
        ", room_id='" + room_id + '\'' +
        ", room_type=" + room_type +
        ", room_subtype=" + room_subtype +
        ", room_maintained=" + room_maintained +
        ", token='" + token + '\'' +
        ", lanuage='" + lanuage + '\'' +
        ", version=" + version +
        ", doll_name='" + doll_name + '\'' +
        ", doll_id='" + doll_id + '\'' +
        ", game_pos=" + game_pos +
        ", auto_mode=" + auto_mode +
        ", countdown=" + countdown +
        ", message='" + message + '\'' +
        ", timeout=" + timeout +
        ", app_type=" + app_type +
        ", errorPosition=" + errorPosition +
        ", status=" + status +
        ", result=" + result +
        ", soul_type=" + soul_type +
        ", soul_name='" + soul_name + '\'' +
        ", soul_limit=" + soul_limit +
        ", soul_value=" + soul_value +
        ", soul_avatar='" + soul_avatar + '\'' +
        ", soul_oldValue=" + soul_oldValue +
        ", soul_totalCount=" + soul_totalCount +
        ", prize_type=" + prize_type +
        ", grab_id='" + grab_id + '\'' +
        ", bill_id='" + bill_id + '\'' +
        ", win_score=" + win_score +
        ", notice_uid=" + notice_uid +
        ", notice_type=" + notice_type +
        ", notice_title='" + notice_title + '\'' +
        ", notice_content='" + notice_content + '\'' +
        ", notice_startTime=" + notice_startTime +
        ", notice_endTime=" + notice_endTime +
        ", action_from=" + action_from +
        ", battle_field_type=" + battle_field_type +
        ", battle_field_title='" + battle_field_title + '\'' +
        ", grabuser=" + grabuser +
        ", user_gems=" + user_gems +
        ", user_coins=" + user_coins +
        ", init_ts=" + init_ts +
        '}';
  }

  /**
   * Has getters and no setters, so its private fields get their values only by reflection, as Gson
   * does during fromJson. Each getter returns null for a key the JSON did not contain.
   */
  public static class GrabUser {
    @JsonKey("u1")
    @Nullable
    private String user_id;

    @JsonKey("u3")
    @Nullable
    private String user_name;

    @JsonKey("u4")
    @Nullable
    private String user_avatar;

    @JsonKey("u7")
    @Nullable
    private Integer user_vip;

    @JsonKey("ua")
    @Nullable
    private Integer user_ontime;

    @JsonKey("ub")
    @Nullable
    private Integer user_waittime;

    @JsonKey("uc")
    @Nullable
    private Integer user_retaintime;

    public String getUser_id() {
      return user_id;
    }

    public String getUser_name() {
      return user_name;
    }

    public String getUser_avatar() {
      return user_avatar;
    }

    public Integer getUser_vip() {
      return user_vip;
    }

    public Integer getUser_ontime() {
      return user_ontime;
    }

    public Integer getUser_waittime() {
      return user_waittime;
    }

    public Integer getUser_retaintime() {
      return user_retaintime;
    }
  }
}
