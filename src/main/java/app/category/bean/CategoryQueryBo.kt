package app.category.bean

import com.google.gson.annotations.SerializedName as FieldKeyAnnotation

//businessType	业务类型
//categoryIdList	分类Id列表
//updateStatus	更新状态
//permission	权限
//orderByColumn	排序字段
data class CategoryQueryBo(
    @FieldKeyAnnotation("businessType")val businessType:Int
   ,@FieldKeyAnnotation("categoryIdList")var categoryIdList:List<Long>?
   ,@FieldKeyAnnotation("updateStatus")var updateStatus:Int?
   ,@FieldKeyAnnotation("permission")var permission:Long?
   ,@FieldKeyAnnotation("orderByColumn")var orderByColumn:String
)
