/**
 * 替身（stand-in）：平台生命周期的迁移 TransitionVO。
 */
package plm.corba.lifecycle;

public class TransitionVO {
	public String connect;
}
