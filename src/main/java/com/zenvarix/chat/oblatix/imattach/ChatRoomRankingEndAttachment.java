/*
 * Attachment with type code 12 that carries no data fields. Its toJson output holds only the type.
 */
package com.zenvarix.chat.oblatix.imattach;

import com.alibaba.fastjson.JSONObject;

public class ChatRoomRankingEndAttachment extends CustomAttachment{

  public ChatRoomRankingEndAttachment() {
    super(12);
  }

  @Override
  protected JSONObject packData() {
    // A null result makes CustomAttachParser.packData leave out the "data" key.
    return null;
  }

  @Override
  protected void parseData(JSONObject data) {

  }
}
