// Stand-in for Danny's AOT HookPoint: where an ODM hook holds.
package daot;

public class HookPoint {
}
