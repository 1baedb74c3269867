package callables;

/** The class or package that holds reflected members. */
public interface MemberContainer {
}
