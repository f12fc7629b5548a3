// Stand-in for the launcher's part in starting Mixin: starts it with this mod's mixin config and hands every class that
// the mod's class loader loads after this call to Mixin's transformer.
package stubs;

import java.lang.instrument.ClassFileTransformer;
import java.lang.reflect.Method;
import java.security.ProtectionDomain;

import net.bytebuddy.agent.ByteBuddyAgent;

import org.spongepowered.asm.launch.MixinBootstrap;
import org.spongepowered.asm.mixin.MixinEnvironment;
import org.spongepowered.asm.mixin.Mixins;
import org.spongepowered.asm.mixin.transformer.IMixinTransformer;

public final class Boot {
    private static boolean booted;

    public static synchronized void boot() {
        if (booted) return;
        booted = true;
        MixinBootstrap.init();
        Mixins.addConfiguration("vtweaks_extra.mixins.json");
        try {
            // The launcher moves Mixin through its phases; nothing public does it outside one.
            Method gotoPhase = MixinEnvironment.class.getDeclaredMethod("gotoPhase", MixinEnvironment.Phase.class);
            gotoPhase.setAccessible(true);
            gotoPhase.invoke(null, MixinEnvironment.Phase.INIT);
            gotoPhase.invoke(null, MixinEnvironment.Phase.DEFAULT);
        } catch (ReflectiveOperationException e) {
            throw new IllegalStateException(e);
        }
        IMixinTransformer transformer = LaunchService.transformerFactory.createTransformer();
        ByteBuddyAgent.install().addTransformer(new ClassFileTransformer() {
            @Override
            public byte[] transform(ClassLoader loader, String name, Class<?> redefined,
                    ProtectionDomain domain, byte[] bytes) {
                if (loader != LaunchService.LOADER || name == null || redefined != null) return null;
                String className = name.replace('/', '.');
                return transformer.transformClassBytes(className, className, bytes);
            }
        });
    }
}
