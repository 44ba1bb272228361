/**
 * One row of MyAction's bean1 table.
 */
public class MyBean {
	private int id;
	private String name;
	private String dept;

	/**
	 * Keeps the values as given, unchecked; with no setters, a row stays as it was built.
	 */
	public MyBean(int id, String name, String dept) {
		this.id = id;
		this.name = name;
		this.dept = dept;
	}

	public int getId() {
		return id;
	}

	public String getName() {
		return name;
	}

	public String getDept() {
		return dept;
	}
}
