package plm.corba.lifecycle;

/**
 * 替身（stand-in）：平台生命周期的迁移 TransitionVO。
 */
public class TransitionVO {
	public String connect;
}
