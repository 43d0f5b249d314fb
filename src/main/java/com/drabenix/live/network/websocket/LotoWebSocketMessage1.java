/*
 * Holds one websocket protocol message in a variant where action, event and result are strings,
 * read from and written to JSON with Gson using the Java field names as keys. fromJson creates an
 * instance from received text, toJson writes one back with nulls left out, and toString lists
 * fields for logs. Nested JSON objects become GrabUser, Goal and the Notice bean. Instances share
 * no state and need no call order.
 */
package com.drabenix.live.network.websocket;

import androidx.annotation.Nullable;

import com.google.gson.Gson;
import com.drabenix.live.bean.Notice;

import java.lang.reflect.Field;
import java.util.ArrayList;

public class LotoWebSocketMessage1 {

  /**
   * A String here, unlike the Integer action of LotoWebSocketMessage, so {"action":"join"} parses.
   * A JSON number such as 3 is also accepted and becomes the text "3".
   */
  @Nullable
  public String action;

  @Nullable
  public String event;

  @Nullable
  public Integer option;

  @Nullable
  public Integer retain;

  @Nullable
  public Integer v;

  @Nullable
  public Long ts;

  @Nullable
  public String sign;

  @Nullable
  public String user_id;

  @Nullable
  public Integer user_uid;

  @Nullable
  public String user_name;

  @Nullable
  public String user_avatar;

  @Nullable
  public Integer user_vip;

  @Nullable
  public String room_id;

  @Nullable
  public Integer room_type;

  @Nullable
  public Integer room_subtype;

  @Nullable
  public Integer room_maintained;

  @Nullable
  public String token;

  @Nullable
  public Integer version;

  @Nullable
  public String doll_name;

  @Nullable
  public String doll_id;

  @Nullable
  public Integer timeout;

  @Nullable
  public Integer app_type;

  @Nullable
  public ArrayList<Integer> errorPosition;

  @Nullable
  public Integer status;

  @Nullable
  public String lanuage;

  @Nullable
  public Integer retaintime;

  @Nullable
  public Integer waittime;

  @Nullable
  public Integer price;

  @Nullable
  public Integer coins;

  @Nullable
  public GrabUser grabuser;

  @Nullable
  public Integer user_coins;

  @Nullable
  public Double user_gems;

  @Nullable
  public Integer user_ontime;

  /**
   * Filled from a nested object with user_id, room_id, progress and max keys; null when absent.
   */
  @Nullable
  public Goal goal;

  /**
   * soul
   */
  @Nullable
  public Integer soul_type;

  @Nullable
  public String soul_name;

  @Nullable
  public Integer soul_limit;

  @Nullable
  public Integer soul_value;

  @Nullable
  public String soul_avatar;

  @Nullable
  public Integer soul_oldValue;

  @Nullable
  public Integer soul_totalCount;

  @Nullable
  public Integer game_pos;

  @Nullable
  public Integer auto_mode;

  @Nullable
  public String result;

  @Nullable
  public Integer prize_type;

  @Nullable
  public String battle_field_title;

  @Nullable
  public Integer battle_field_type;

  @Nullable
  public String grab_id;

  @Nullable
  public String bill_id;

  @Nullable
  public Integer win_score;

  @Nullable
  public Integer countdown;

  @Nullable
  public String message;

  @Nullable
  public Long notice_uid;

  /**
   * Built as a Notice bean from a nested object. The flat notice_* fields below are read
   * separately, from their own top-level keys.
   */
  @Nullable
  public Notice notice;

  @Nullable
  public Integer notice_type;

  @Nullable
  public String notice_title;

  @Nullable
  public String notice_content;

  @Nullable
  public Double notice_endTime;

  @Nullable
  public Double notice_startTime;

  @Nullable
  public Integer action_from;

  @Nullable
  public Integer room_status;

  @Nullable
  public Integer v_coins;

  @Nullable
  public Integer win_coins;

  public Long init_ts;


  /**
   * Follows the same rules as the other message class. Null input gives null, and malformed text
   * throws JsonSyntaxException. Unknown keys are skipped, so extra fields sent by the server do
   * not stop parsing.
   */
  public static LotoWebSocketMessage1 fromJson(String jsonStr) {
    return new Gson().fromJson(jsonStr, LotoWebSocketMessage1.class);
  }

  /**
   * Reads every declared field reflectively and builds a "name: value" string only for values that
   * are not null.
   */
  public void print() {
    Field[] fields = getClass().getDeclaredFields();
    for (Field field : fields) {
      try {
        if (field.get(this) != null) {
          String log = field.getName() + ": " + field.get(this);
        }
      } catch (IllegalAccessException e) {
        // A field that cannot be read is skipped, and the loop continues.
        e.printStackTrace();
      }
    }
  }

  /**
   * Null fields are omitted at every level. Example: a message whose only value is a goal with
   * progress 2 and max 5 serializes to {"goal":{"progress":2,"max":5}}.
   */
  public String toJson() {
    return new Gson().toJson(this);
  }

  @Override
  public String toString() {
    // Not every field appears: retain, retaintime, waittime, price, coins, user_ontime, goal,
    // notice, room_status and v_coins are left out. grabuser is rendered through GrabUser's own
    // toString below.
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
        ", win_coins=" + win_coins +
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
   * A read-only view of a nested JSON object. Its private fields have no setters and are filled by
   * Gson reflection, and the getters return null for keys the JSON did not carry.
   */
  public static class GrabUser {
    @Nullable
    private String user_id;

    @Nullable
    private String user_name;

    @Nullable
    private String user_avatar;

    @Nullable
    private Integer user_vip;

    @Nullable
    private Integer user_ontime;

    @Nullable
    private Integer user_waittime;

    @Nullable
    private Integer user_retaintime; // 保留

    @Nullable
    public String getUser_id() {
      return user_id;
    }

    @Nullable
    public String getUser_name() {
      return user_name;
    }

    @Nullable
    public String getUser_avatar() {
      return user_avatar;
    }

    @Nullable
    public Integer getUser_vip() {
      return user_vip;
    }

    @Nullable
    public Integer getUser_ontime() {
      return user_ontime;
    }

    @Nullable
    public Integer getUser_waittime() {
      return user_waittime;
    }

    @Nullable
    public Integer getUser_retaintime() {
      return user_retaintime;
    }

    /**
     * Covers all seven fields, so a grabuser value shows in full inside the outer message's
     * toString.
     */
    @Override
    public String toString() {
      return "GrabUser{" +
          "user_id='" + user_id + '\'' +
          ", user_name='" + user_name + '\'' +
          ", user_avatar='" + user_avatar + '\'' +
          ", user_vip=" + user_vip +
          ", user_ontime=" + user_ontime +
          ", user_waittime=" + user_waittime +
          ", user_retaintime=" + user_retaintime +
          '}';
    }
  }

  /**
   * progress and max are boxed, so a missing key leaves null rather than 0. Unboxing them for
   * arithmetic, say progress 2 of max 5 giving 40%, throws NullPointerException unless both are
   * checked first, and max must also be non-zero.
   */
  public static class Goal {
    private String user_id;
    private String room_id;
    private Integer progress;
    private Integer max;

    public String getUser_id() {
      return user_id;
    }

    public String getRoom_id() {
      return room_id;
    }

    public Integer getProgress() {
      return progress;
    }

    public Integer getMax() {
      return max;
    }

    /**
     * Prints all four fields, with nulls shown as the word null.
     */
    @Override
    public String toString() {
      return "Goal{" +
          "user_id='" + user_id + '\'' +
          ", room_id='" + room_id + '\'' +
          ", progress=" + progress +
          ", max=" + max +
          '}';
    }
  }

}
