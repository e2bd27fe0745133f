package contract;

/**
 * Marks the commerce helper; CommerceHelper implements it and its members are all static.
 */
public interface HelperContract {
}
