package di;

import com.ixnora.of.couple.moony.data.repository.SettingsRepository;

import app.favorites.FavoritesViewModel;

import t9.p_2;

import app.util.m_2;
import app.util.u_2;

final class SettingsViewModelFactory extends m_2 implements p_2 {
    public static final SettingsViewModelFactory INSTANCE = new SettingsViewModelFactory();

    SettingsViewModelFactory() {
        super(2);
    }

    public final FavoritesViewModel create(fb.a_2 scope, cb.a_2 definitionParameters) {
        // Produces FavoritesViewModel, not a settings view model. Every instance shares the
        // singleton SettingsRepository.
        return new FavoritesViewModel((SettingsRepository) scope.b(u_2.b(SettingsRepository.class), null, null));
    }

    @Override
    public Object invoke(Object scope, Object parameters) {
        return create((fb.a_2) scope, (cb.a_2) parameters);
    }
}
