/*
 * Plugin entry point: when the server enables it, it constructs a GMInventorySelectListener and a
 * GMCMD, each given this plugin instance, while disabling does nothing.
 */
package me.ElreLor.SimpleGamemodes.Main;

import me.ElreLor.SimpleGamemodes.Commands.GMCMD;
import me.ElreLor.SimpleGamemodes.Listener.GMInventorySelectListener;

import org.bukkit.plugin.java.JavaPlugin;

public class Main extends JavaPlugin {

    public void onEnable(){
        Listeners(); //nur um Listener zu initialisen diese Methode hier!!
        Commands();
        new GMCMD(this);
    }

    public void onDisable(){

    }

    public void Listeners(){
        new GMInventorySelectListener(this);
    }

    public void Commands(){new GMCMD(this);}

}
