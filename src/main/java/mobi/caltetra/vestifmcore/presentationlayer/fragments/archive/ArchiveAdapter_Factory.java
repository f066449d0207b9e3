/*
 * Dagger factory that builds an ArchiveAdapter with its no-argument constructor and then runs
 * member injection on it, so each get call yields a new adapter.
 */
package mobi.caltetra.vestifmcore.presentationlayer.fragments.archive;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;

public final class ArchiveAdapter_Factory implements Factory<ArchiveAdapter> {
	private final MembersInjector<ArchiveAdapter> archiveAdapterMembersInjector;

	public ArchiveAdapter_Factory(MembersInjector<ArchiveAdapter> archiveAdapterMembersInjector) {

		// This is checked only when Java assertions are enabled.
		assert archiveAdapterMembersInjector != null;
		this.archiveAdapterMembersInjector = archiveAdapterMembersInjector;
	}

	@Override
	public ArchiveAdapter get() {
		return MembersInjectors.injectMembers(
				archiveAdapterMembersInjector, new ArchiveAdapter());
	}

	public static Factory<ArchiveAdapter> create(
			MembersInjector<ArchiveAdapter> archiveAdapterMembersInjector) {
		return new ArchiveAdapter_Factory(archiveAdapterMembersInjector);
	}
}
