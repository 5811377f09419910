// Stand-in for the server API: the console.
package org.bukkit.command;

public interface ConsoleCommandSender extends CommandSender {
}
