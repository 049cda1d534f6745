/*
 * Koin definition that builds a FavoritesViewModel: Koin calls invoke with the scope and the
 * definition parameters, invoke casts them and forwards to create, and create resolves a
 * SettingsRepository from the scope and ignores the parameters. INSTANCE is the one shared lambda,
 * and super(2) declares its two arguments.
 */
package di;

import org.koin.core.parameter.ParametersHolder;
import org.koin.core.scope.Scope;
import com.ixnora.of.couple.moony.data.repository.SettingsRepository;

import app.favorites.FavoritesViewModel;

import kotlin.jvm.functions.Function2;

import kotlin.jvm.internal.Lambda;
import kotlin.jvm.internal.Reflection;

final class FavoritesViewModelFactory extends Lambda implements Function2 {
    public static final FavoritesViewModelFactory INSTANCE = new FavoritesViewModelFactory();

    FavoritesViewModelFactory() {
        super(2);
    }

    public final FavoritesViewModel create(Scope scope, ParametersHolder definitionParameters) {
        // Every instance shares the singleton SettingsRepository.
        return new FavoritesViewModel((SettingsRepository) scope.get(Reflection.getOrCreateKotlinClass(SettingsRepository.class), null, null));
    }

    @Override
    public Object invoke(Object scope, Object parameters) {
        return create((Scope) scope, (ParametersHolder) parameters);
    }
}
