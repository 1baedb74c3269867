package callables;

import members.PropertyDecl;

/** A reflected var property without receivers. */
public class PreferenceCenterTitleDialogFragment extends Property0Impl {
    public PreferenceCenterTitleDialogFragment(MemberContainer container, PropertyDecl descriptor) {
        super(container, descriptor);
    }
}
