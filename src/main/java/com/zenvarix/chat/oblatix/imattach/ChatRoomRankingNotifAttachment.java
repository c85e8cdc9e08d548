/*
 * Chat-room ranking notice with type code 11. It carries a user name, a nickname, a sort
 * description and a change type. It is written to and read from the JSON keys "userName",
 * "nickName", "sortDesc" and "changeType".
 */
package com.zenvarix.chat.oblatix.imattach;

import com.alibaba.fastjson.JSONObject;

public class ChatRoomRankingNotifAttachment extends CustomAttachment
{
  /**
   * Possible values of changeType. The parser does not check them, so any integer can arrive.
   */
  public static final int CHANGE_TYPE_CHAMPION = 1;
  public static final int CHANGE_TYPE_TOPTEN = 2;
  public static final int CHANGE_TYPE_QUICKLY = 3;

  private final String KEY_USERNAME = "userName";
  private final String KEY_NICKNAME = "nickName";
  private final String KEY_SORTDESC = "sortDesc";
  private final String KEY_CHANGETYPE = "changeType";

  public String userName;
  public String nickName;
  public String sortDesc;
  public int changeType;

  public ChatRoomRankingNotifAttachment()
  {
    super(11);
  }

  protected JSONObject packData()
  {
    JSONObject localJSONObject = new JSONObject();
    localJSONObject.put(KEY_USERNAME, this.userName);
    localJSONObject.put(KEY_NICKNAME, this.nickName);
    localJSONObject.put(KEY_SORTDESC, this.sortDesc);
    // changeType is written as a JSON number, matching the getIntValue read in parseData.
    localJSONObject.put(KEY_CHANGETYPE, this.changeType);
    return localJSONObject;
  }

  protected void parseData(JSONObject data)
  {
    // getString returns null for a missing key, so absent fields stay null.
    this.userName = data.getString(KEY_USERNAME);
    this.nickName = data.getString(KEY_NICKNAME);
    this.sortDesc = data.getString(KEY_SORTDESC);
    // getIntValue gives 0 when the key is missing. No CHANGE_TYPE constant equals 0.
    this.changeType = data.getIntValue(KEY_CHANGETYPE);
  }
}
