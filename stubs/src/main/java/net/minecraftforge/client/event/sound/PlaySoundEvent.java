/* Stand-in for Forge's PlaySoundEvent (host): a sound is about to play; a null result sound silences it. */
package net.minecraftforge.client.event.sound;

import net.minecraft.client.audio.ISound;
import net.minecraftforge.eventbus.api.Event;

public class PlaySoundEvent extends Event {
    private final String name;
    private final ISound sound;
    /** The sound that will play. */
    public ISound resultSound;

    public PlaySoundEvent(String name, ISound sound) {
        this.name = name;
        this.sound = sound;
        this.resultSound = sound;
    }

    public String getName() {
        return name;
    }

    public ISound getSound() {
        return sound;
    }

    public void setResultSound(ISound result) {
        resultSound = result;
    }
}
