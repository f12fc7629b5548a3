// Stand-in for Minecraft 1.20.1's ResourceLocation: a namespace and a path.
package net.minecraft.resources;

/**
 * Unlike Minecraft's, nothing is validated.
 */
public record ResourceLocation(String m_135827_, String m_135815_) {

    /** Parses "namespace:path"; without a colon the namespace is minecraft. */
    public static ResourceLocation m_135820_(String id) {
        int colon = id.indexOf(':');
        return colon < 0 ? new ResourceLocation("minecraft", id)
                : new ResourceLocation(id.substring(0, colon), id.substring(colon + 1));
    }

    @Override
    public String toString() {
        return m_135827_ + ":" + m_135815_;
    }
}
