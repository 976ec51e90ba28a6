/*
 * Keeps per-player lists of log lines in maps keyed by player id, and accepts a line only when
 * findEntry matches the id to a PlayerStatus in entries. Chat lines are stamped and staged in
 * pendingLog, and they reach messageLog only when flushPending runs for that id. Whispers go to
 * whisperLog and are also echoed into messageLog. The getters hand out the live maps.
 */
package unnamed;

import java.time.LocalDateTime;
import java.time.format.DateTimeFormatter;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class ChatLogManager
{
  /**
   * findEntry scans the values of this map for a matching player id, so its keys play no part in
   * lookups.
   */
  private final Map entries = new HashMap();
  private final Map chatLog = new HashMap();
  private final Map messageLog = new HashMap();
  private final Map pendingLog = new HashMap();
  private final Map whisperLog = new HashMap();
  private final DateTimeFormatter timeFormat = DateTimeFormatter.ofPattern("HH:mm:ss");

  public void logChat(String playerId, String message)
  {
    // An unmatched id drops the line silently, and logWhisper and logMessage make the same check.
    PlayerStatus player = findEntry(playerId);
    if (player == null)
    {
      return;
    }

    if (!pendingLog.containsKey(playerId))
    {
      pendingLog.put(playerId, new ArrayList());
    }

    // The finished line is a gray HH:mm:ss stamp, the green player name, a reset, then ": " and
    // the text.
    String timeStamp = ChatColor.GRAY + LocalDateTime.now().format(timeFormat);
    String coloredName = ChatColor.GREEN + player.getName() + ChatColor.RESET;
    String fullMessage = timeStamp + " " + coloredName + ": " + message;
    ((List) pendingLog.get(playerId)).add(fullMessage);
  }

  public void logMessage(String playerId, String message)
  {
    PlayerStatus player = findEntry(playerId);
    if (player == null)
    {
      return;
    }

    if (!messageLog.containsKey(playerId))
      messageLog.put(playerId, new ArrayList());
    ((List) messageLog.get(playerId)).add(message);
  }

  public void logWhisper(String playerId, String message)
  {
    PlayerStatus player = findEntry(playerId);
    if (player == null)
    {
      return;
    }
    if (!whisperLog.containsKey(playerId))
    {
      whisperLog.put(playerId, new ArrayList());
    }
    ((List) whisperLog.get(playerId)).add(player.getName() + ": " + message);

    // The messageLog copy is labelled with the local session's username, but the whisperLog copy
    // uses the player's name.
    String timeStamp = ChatColor.GRAY + LocalDateTime.now().format(timeFormat);
    String coloredName = ChatColor.AQUA + Minecraft.getMinecraft()
        .getSession()
        .getUsername() + ChatColor.RESET;
    logMessage(playerId, timeStamp + " " + coloredName + ": " + message);
  }

  public void flushPending(String playerId)
  {
    // Staged lines are appended after any already in messageLog, keeping their order. Removing the
    // entry lets the next logChat start a new list, and an id with nothing pending is left
    // unchanged.
    if (pendingLog.containsKey(playerId))
    {
      List pending = (List) pendingLog.get(playerId);
      if (!messageLog.containsKey(playerId))
        messageLog.put(playerId, new ArrayList());
      ((List) messageLog.get(playerId)).addAll(pending);
      pendingLog.remove(playerId);
    }
  }

  public PlayerStatus findEntry(String playerId)
  {
    for (Object value : entries.values())
    {
      PlayerStatus player = (PlayerStatus) value;
      if (player.getPlayerId().equals(playerId))
      {
        return player;
      }
    }
    return null;
  }

  public Map getEntries()
  {
    return entries;
  }

  public Map getChatLog()
  {
    return chatLog;
  }

  public Map getMessageLog()
  {
    return messageLog;
  }

  public Map getPendingLog()
  {
    return pendingLog;
  }

  public Map getWhisperLog()
  {
    return whisperLog;
  }
}
