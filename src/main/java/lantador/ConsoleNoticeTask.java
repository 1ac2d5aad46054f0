package lantador;

import org.bukkit.Bukkit;
import org.bukkit.ChatColor;
import org.bukkit.command.ConsoleCommandSender;

public final class ConsoleNoticeTask implements Runnable {
    private final transient LantaDor plugin;
    private static transient String[] messages;

    static {
        initMessages();
    }
    
    @Override
    public final void run() {
        this.plugin.consoleNoticeSent = true;
        final ConsoleCommandSender cs = Bukkit.getConsoleSender();
        cs.sendMessage(messages[0] + ChatColor.YELLOW + messages[1]);
        cs.sendMessage(messages[2] + ChatColor.YELLOW + messages[3] + ChatColor.RED + messages[4] + ChatColor.YELLOW + messages[5]);
        cs.sendMessage(messages[6] + ChatColor.YELLOW + messages[7] + ChatColor.LIGHT_PURPLE + messages[8] + ChatColor.YELLOW + messages[9]);
        cs.sendMessage(messages[10] + ChatColor.YELLOW + messages[11] + ChatColor.LIGHT_PURPLE + messages[12] + ChatColor.YELLOW + messages[13]);
        cs.sendMessage(messages[14] + ChatColor.YELLOW + messages[15]);
    }
    
    public ConsoleNoticeTask(final LantaDor plugin) {
        this.plugin = plugin;
    }

    private static final void initMessages() {
        messages = new String[]{EncodedStrings.decode("",
                -1103530274),
                EncodedStrings.decode("",
                998924403),
                EncodedStrings.decode("",
                732409677), EncodedStrings.decode("", -2102722746),
                EncodedStrings.decode("",
                1930809729), EncodedStrings.decode("", 1399036717),
                EncodedStrings.decode("",
                1932790732), EncodedStrings.decode("", 365905314),
                EncodedStrings.decode("",
                1972154268), EncodedStrings.decode("", 1737648037),
                EncodedStrings.decode("",
                -1524794709), EncodedStrings.decode("", -1885985546),
                EncodedStrings.decode("",
                -1645447773), EncodedStrings.decode("", -2018993222),
                EncodedStrings.decode("",
                -240264345),
                EncodedStrings.decode("",
                -1121971193)};
    }
}
