/*
 * Routes JSON text to handlers. dispatch finds the ChannelEntry for the channel id, then that
 * channel's registration for the type id. It decodes the text with the registration's codec and
 * hands the entry's state and the decoded value to the handler. Callers fill channels beforehand.
 */
package app.json;

import android.util.SparseArray;

import java.util.Objects;

import org.json.JSONException;

public final class Dispatcher {
    public final SparseArray<ChannelEntry<?>> channels = new SparseArray<>();

    public static final class ChannelEntry<E> {
        public final E state;
        public final Channel<E> channel;

        public ChannelEntry(E state, Channel<E> channel) {
            this.state = state;
            this.channel = channel;
        }
    }

    public final void dispatch(int channelId, int typeId, String json) throws JSONException {
        ChannelEntry<?> entry = this.channels.get(channelId);
        // A missing entry, registry or registration throws NullPointerException before any
        // decoding. A decode failure throws JSONException before the handler runs.
        Objects.requireNonNull(entry);
        Registry<?> registry = entry.channel.registry;
        Object state = entry.state;
        Objects.requireNonNull(registry);
        Registry.Registration registration = (Registry.Registration) registry.registrations.get(typeId);
        Objects.requireNonNull(registration);
        Object value = registration.declaration.codec.deserialize(json);
        registration.handler.handle(state, value);
    }
}
