package com.bravator.sdk.pojoxml.core;

import java.io.InputStream;

/**
 * pojo xml转换接口
 */
public interface PojoXml {
	/**
	 * 将对象装换成xml
	 * @param pojo
	 * @return
	 */
	String getXml(Object pojo);
	
	/**
	 * 将指定xml转换成对象
	 * @param xml xml
	 * @param pojoClass 要转换的目标类型
	 * @return
	 */
	Object getPojo(String xml,Class pojoClass);
	
	/**
	 * 读入一个流将其转换成一个java对象
	 * @param in xml文件流
	 * @param pojoClass 要转换的目标类型
	 * @return
	 */
	Object getPojo(InputStream in,Class pojoClass);
	
	/**
	 * 读入一个xml文件并将其转化成一个java对象
	 * @param filePath 文件路径
	 * @param pojoClass 要转换的目标类型
	 * @return
	 */
	Object getPojoFromFile(String filePath,Class pojoClass);
	
	/**
	 * 将制定对象转换成xml并保存到文件
	 * @param filePath
	 * @param pojo
	 */
	void saveXml(Object pojo,String filePath);
	
	/**
	 * 指定编码
	 * @param encoding
	 */
	void setEncoding(String encoding);
	
	/**
	 * 指定转换类型的别名
	 * @param type
	 * @param name
	 */
	void addClassAlias(Class type,String name);
	
	/**
	 * 指定转换成集合类型
	 * @param attributeName
	 * @param type
	 */
	void addCollectionClass(String attributeName,Class type);
	
	/**
	 * 指定类成员的别名
	 * @param pojoClass
	 * @param fieldName
	 * @param alias
	 */
	void addFieldAlias(Class pojoClass,String fieldName,String alias);
	
	/**
	 * 是否包含cdata
	 * @param includeCdata
	 */
	void enableCDATA(boolean includeCdata);
}
