/*
 * Holds one CustomAttachParser, created on the first call and returned on every later call.
 */
package com.zenvarix.chat.oblatix.imattach;

public class AttachParserManager
{
  private static CustomAttachParser customAttachParser;

  public static CustomAttachParser getCustomAttachParser()
  {
    if (customAttachParser == null) {
      customAttachParser = new CustomAttachParser();
    }
    return customAttachParser;
  }
}
